// Stand-in for YACL's YetAnotherConfigLib: a titled config of categories, its save function, and the screen made from it.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public record YetAnotherConfigLib(class_2561 title, List<ConfigCategory> categories, Runnable saveFunction) {

	public static Builder createBuilder() {
		return new Builder();
	}

	public class_437 generateScreen(class_437 parent) {
		return new YACLScreen(this, parent);
	}

	public static class Builder {

		private class_2561 title;
		private final List<ConfigCategory> categories = new ArrayList<>();
		private Runnable saveFunction = () -> {};

		public Builder title(class_2561 title) {
			this.title = title;
			return this;
		}

		public Builder categories(Collection<? extends ConfigCategory> categories) {
			this.categories.addAll(categories);
			return this;
		}

		public Builder save(Runnable saveFunction) {
			this.saveFunction = saveFunction;
			return this;
		}

		/**
		 * Builds without a title or categories, while YACL's builder refuses both.
		 */
		public YetAnotherConfigLib build() {
			return new YetAnotherConfigLib(this.title, List.copyOf(this.categories), this.saveFunction);
		}
	}
}
