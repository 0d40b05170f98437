// Stand-in for Fabric Loader's ClientModInitializer, written for this project.
package net.fabricmc.api;

/** A "client" entrypoint of fabric.mod.json. */
public interface ClientModInitializer {
	void onInitializeClient();
}
