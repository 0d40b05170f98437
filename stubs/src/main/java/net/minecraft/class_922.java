// Stand-in for Minecraft's client/render/entity/LivingEntityRenderer (class_922), written for this project.
package net.minecraft;

public class class_922<T extends class_1309, M> {
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) { }
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { } // render
    protected boolean method_4055(T entity) { return false; } // hasLabel
    public class_2960 method_3931(T a0) { return null; } // getTexture
}
