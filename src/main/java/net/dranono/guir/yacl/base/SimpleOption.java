package net.dranono.guir.yacl.base;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;

import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.Getter;
import net.dranono.guir.GUIRecorder;
import net.dranono.guir.yacl.utils.SimpleContent;

/**
 * An option named by the key "modmenu.option.<id>". The value type comes from withBinding's own
 * arguments, so startBuilder takes none.
 */
public class SimpleOption {

	/**
	 * Only the id is kept; the name and description keys are both built from it.
	 */
	private final String id;

	private SimpleOption(String id) {
		this.id = id;
	}

	public static SimpleOption startBuilder(String id) {
		return new SimpleOption(id);
	}

	/**
	 * An instant option applies each change at once instead of when the screen saves.
	 */
	public <T> Builder<T> withBinding(T defaultValue, Supplier<T> getter, Consumer<T> setter, boolean instant) {
		// Each call starts a new YACL builder, so one SimpleOption can produce several bound
		// options.
		return new Builder<>(this.id, Option.<T>createBuilder()
				.name(GUIRecorder.text("modmenu.option." + this.id))
				.binding(defaultValue, getter, setter)
				.instant(instant));
	}

	public static class Builder<T> {

		private final String id;
		/**
		 * The getter lets callers set what this wrapper has no method for, such as the controller.
		 */
		@Getter
		private final Option.Builder<T> optionBuilder;

		private Builder(String id, Option.Builder<T> optionBuilder) {
			this.id = id;
			this.optionBuilder = optionBuilder;
		}

		/**
		 * The description is the text of the key "modmenu.option.<id>.description"; NONE adds
		 * nothing beside it.
		 */
		public Builder<T> withDescription(SimpleContent content) {
			// For example, id "fps" gives the key "modmenu.option.fps.description".
			this.optionBuilder.description(OptionDescription.of(GUIRecorder.text("modmenu.option." + this.id + ".description")));
			return this;
		}

		public Option<T> build() {
			return this.optionBuilder.build();
		}
	}

}
