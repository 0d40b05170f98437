// Stand-in for Minecraft's client/world/ClientWorld (class_638), written for this project.
package net.minecraft;

/** The client's world: the same blocks, clock and weather as a server world; entities of its own. */
public class class_638 extends class_1937 {
    public final class_1937 server;
    public class_638(class_1937 server) {
        super(server.key, 0);
        this.server = server;
        shareBlocks(server);
    }
    public void method_2945(int id, class_1297.class_5529 reason) { // removeEntity
        class_1297 e = getEntityById(id);
        if (e != null) {
            e.method_31472();
            entities.remove(e);
        }
    }
    public void method_53875(class_1297 entity) { entities.add(entity); } // addEntity: keeps the entity's own id
}
