// Stand-in for YACL's YACLScreen: the generated config screen, whose save button applies every changed option and then runs the save function.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.stream.Stream;

import net.minecraft.class_437;

public class YACLScreen extends class_437 {

	public final YetAnotherConfigLib config;

	public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
		super(config.title());
		this.config = config;
	}

	public void finishOrSave() {
		this.config.categories().stream()
				.flatMap(category -> Stream.concat(category.options().stream(), category.groups().stream().flatMap(group -> group.options().stream())))
				.filter(Option::changed)
				.forEach(Option::applyValue);
		this.config.saveFunction().run();
	}
}
