// Stand-in for Fabric Loader's ModInitializer, written for this project.
package net.fabricmc.api;

/** A "main" entrypoint of fabric.mod.json. */
public interface ModInitializer {
	void onInitialize();
}
