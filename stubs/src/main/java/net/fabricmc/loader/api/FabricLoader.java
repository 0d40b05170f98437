// Stand-in for Fabric Loader's FabricLoader, written for this project.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

/**
 * The loader as the mod sees it. The side is kept in the system property {@code fabric.side}:
 * CLIENT unless it says "server" (set by {@code -Dfabric.side=server}, by the agent argument
 * {@code =server}, or by {@code Loader.boot(EnvType.SERVER)}).
 */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public EnvType getEnvironmentType() {
		// Read again on each call; Fabric Loader's side never changes after launch.
		return "server".equalsIgnoreCase(System.getProperty("fabric.side")) ? EnvType.SERVER : EnvType.CLIENT;
	}
}
