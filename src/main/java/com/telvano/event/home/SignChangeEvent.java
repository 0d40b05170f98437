package com.telvano.event.home;

import com.telvano.director.BaseEvent;
import com.telvano.director.Category;
import com.telvano.director.Ctx;
import com.telvano.world.Home;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_3218;
import net.minecraft.class_8242;

// rewrites one word on a home sign
public class SignChangeEvent extends BaseEvent {

	// simple transformations to change the text to plural, as if more than one person has lived there
	private static final Map<String, String> REPLACEMENTS = Map.of(
			"my", "our", "mine", "ours", "i", "we", "me", "us", "im", "were", "myself", "ourselves");

	public SignChangeEvent() {
		super("sign_change", Category.HOME, 2, 1, 8, false);
	}

	@Override
	public boolean canRun(Ctx ctx) {
		return Home.farFromHome(ctx.player(), ctx.state());
	}

	@Override
	public boolean run(Ctx ctx) {
		class_3218 world = ctx.level();
		class_2338 homeBed = ctx.state().homeBed();
		if (homeBed == null) {
			return false;
		}
		List<class_2338> signs = Home.find(world, homeBed, (p, s) -> world.method_8321(p) instanceof class_2625, 16);
		// Signs are tried in the order the search returned them, and only the first change is
		// made.
		for (class_2338 signPos : signs) {			
			if (!(world.method_8321(signPos) instanceof class_2625 sign)) {
				continue;
			}
			// The front of the sign is checked before the back.
			for (boolean front : new boolean[] {true, false}) {
				class_8242 text = front ? sign.method_49853() : sign.method_49854();
				for (int line = 0; line < 4; line++) {
					String replaced = changeWord(text.method_49859(line, false).getString());
					if (replaced != null) {
						// The update returns a new text object, which is set back on the chosen
						// side.
						sign.method_49840(text.method_49857(line, class_2561.method_43470(replaced)), front);
						sign.method_5431();
						// Sending the same state as old and new pushes the new text to clients
						// without changing the block.
						world.method_8413(signPos, world.method_8320(signPos), world.method_8320(signPos), 3);
						return true;
					}
				}
			}
		}
		return false;
	}

	// swaps the first word found (with simple rules for capital letters) to change it to plural
	private static String changeWord(String line) {
		// Splitting on single spaces keeps the original spacing when the words are joined again.
		String[] words = line.split(" ");
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			String key = word.replaceAll("[^A-Za-z]", "").toLowerCase(Locale.ROOT);
			String replacement = REPLACEMENTS.get(key);
			if (replacement == null) {
				continue;
			}
			// An all-caps "MY" becomes "Our"; only the first letter is matched.
			if (Character.isUpperCase(word.charAt(0))) {
				replacement = Character.toUpperCase(replacement.charAt(0)) + replacement.substring(1);
			}
			// keep any punctuation around the word (e.g. "my." -> "our.")
			words[i] = word.replaceFirst("[A-Za-z']+", replacement);
			return String.join(" ", words);
		}
		return null;
	}
}
