// Stand-in for Minecraft's client/render/entity/LivingEntityRenderer (class_922), written for this project.
package net.minecraft;

/** Keeps its model; render only counts the draws and name labels and notes the texture used. */
public class class_922<T extends class_1309, M> {
    public final M model;
    public int drawn, labels;
    public class_2960 lastTexture;
    public class_922(class_5617.class_5618 context, M model, float shadowRadius) { this.model = model; }
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        drawn++;
        lastTexture = method_3931(entity);
        if (method_4055(entity)) labels++;
    }
    protected boolean method_4055(T entity) { return entity.method_16914(); } // hasLabel
    /**
     * Always null here; Minecraft's getTexture is abstract.
     */
    public class_2960 method_3931(T entity) { return null; } // getTexture
}
