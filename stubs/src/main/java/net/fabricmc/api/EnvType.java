// Stand-in for Fabric Loader's EnvType, written for this project.
package net.fabricmc.api;

/** Which side of the game this JVM plays. */
public enum EnvType {
	CLIENT,
	SERVER
}
