// Stand-in for Fabric Loader's launcher: a Java agent that starts Mixin, written for this project.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * {@code -javaagent:<this jar>}: starts Mixin and MixinExtras, adds the mixin configs of
 * fabric.mod.json for this side, then hands every Minecraft and mod class to the Mixin transformer.
 */
public final class Agent {
	private Agent() {
	}

	public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
		String side = FabricLoader.getInstance().getEnvironmentType().name();

		// Named in META-INF/services too; the property keeps Mixin from first meeting the
		// LaunchWrapper/ModLauncher services of its own jar when that jar comes first on the classpath.
		if (System.getProperty("mixin.service") == null) {
			System.setProperty("mixin.service", MixinServiceImpl.class.getName());
		}
		MixinBootstrap.init();
		MixinExtrasBootstrap.init();
		for (JsonElement entry : Loader.modJson().getAsJsonArray("mixins")) {
			if (entry.isJsonObject()) {
				JsonObject config = entry.getAsJsonObject();
				String env = config.has("environment") ? config.get("environment").getAsString() : "*";
				if (env.equals("*") || env.equalsIgnoreCase(side)) {
					Mixins.addConfiguration(config.get("config").getAsString());
				}
			} else {
				Mixins.addConfiguration(entry.getAsString());
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		IMixinTransformer transformer = MixinServiceImpl.transformer();
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
					ProtectionDomain domain, byte[] bytes) {
				if (name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/telvano/"))) {
					return null;
				}
				String dotted = name.replace('/', '.');
				try {
					return transformer.transformClassBytes(dotted, dotted, bytes);
				} catch (Throwable t) {
					System.err.println("[loader] mixin transform of " + dotted + " failed:");
					t.printStackTrace();
					// Null keeps the original bytes, so the class loads without its mixins; Fabric
					// Loader fails the load instead.
					return null;
				}
			}
		});
	}
}
