// Stand-in for YACL's ConfigCategory: a named tab of options and groups.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2561;

public record ConfigCategory(class_2561 name, List<Option<?>> options, List<OptionGroup> groups) {

	public static Builder createBuilder() {
		return new Builder();
	}

	public static class Builder {

		private class_2561 name;
		private final List<Option<?>> options = new ArrayList<>();
		private final List<OptionGroup> groups = new ArrayList<>();

		public Builder name(class_2561 name) {
			this.name = name;
			return this;
		}

		public Builder options(Collection<? extends Option<?>> options) {
			this.options.addAll(options);
			return this;
		}

		public Builder groups(Collection<? extends OptionGroup> groups) {
			this.groups.addAll(groups);
			return this;
		}

		/**
		 * Builds even with no name set, while YACL's builder refuses a missing name.
		 */
		public ConfigCategory build() {
			return new ConfigCategory(this.name, List.copyOf(this.options), List.copyOf(this.groups));
		}
	}
}
