// Stand-in for YACL's OptionGroup: a named list of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2561;

public record OptionGroup(class_2561 name, List<Option<?>> options) {

	public static Builder createBuilder() {
		return new Builder();
	}

	public static class Builder {

		private class_2561 name;
		private final List<Option<?>> options = new ArrayList<>();

		public Builder name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder options(Collection<? extends Option<?>> options) {
			this.options.addAll(options);
			return this;
		}

		/**
		 * Builds even with no options, while YACL's builder refuses an empty group.
		 */
		public OptionGroup build() {
			return new OptionGroup(this.name, List.copyOf(this.options));
		}
	}
}
