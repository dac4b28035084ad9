/*
 * Compares the mixin config resource with the compiled mixin package: its client list must name
 * exactly the top-level classes in that package folder, and each listed class file must carry the
 * Mixin annotation.
 */
package net.dranono.guir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class MixinConfigTest {

	@Test
	void configListsEveryClassOfTheMixinPackageAndEachIsAMixin() throws Exception {
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/gui-recorder.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		// The package name becomes a resource folder, e.g. a.b gives "/a/b/".
		String folder = "/" + config.get("package").getAsString().replace('.', '/') + "/";
		Set<String> listed = StreamSupport.stream(config.getAsJsonArray("client").spliterator(), false).map(JsonElement::getAsString).collect(Collectors.toSet());

		// Path.of on the folder's URI works only while the classes are plain files; inside a jar
		// it throws.
		try (Stream<Path> files = Files.list(Path.of(getClass().getResource(folder).toURI()))) {
			// Names with $ are nested or anonymous classes and are skipped; comparing sets ignores
			// order and duplicate entries in the config.
			assertEquals(files.map(file -> file.getFileName().toString()).filter(name -> !name.contains("$"))
					.map(name -> name.replace(".class", "")).collect(Collectors.toSet()), listed);
		}
		// @Mixin is kept in the class file only, not at run time.
		for (String name : listed) {
			try (InputStream stream = getClass().getResourceAsStream(folder + name + ".class")) {
				// ISO_8859_1 maps each byte to one char, so the annotation's descriptor can be
				// searched for as text.
				assertTrue(new String(stream.readAllBytes(), StandardCharsets.ISO_8859_1).contains("Lorg/spongepowered/asm/mixin/Mixin;"), name);
			}
		}
	}
}
