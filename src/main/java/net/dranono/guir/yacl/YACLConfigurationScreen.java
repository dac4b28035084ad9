/*
 * Builds the mod's YACL configuration screen from small helper builders. createScreen takes a
 * fresh config for default values and the shared live config. Each option is bound to a default
 * plus getter and setter method references on the live config. The save action is the live
 * config's saveAsync. One "general" category holds an FFmpeg detection label and three groups:
 * main toggles, recording settings, and one show/hide toggle per GUI element. Option ids are the
 * strings passed to startBuilder, and the elements group derives its ids from enum constant names.
 */
package net.dranono.guir.yacl;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.OptionGroup;

import java.util.Locale;
import java.util.function.Function;

import net.dranono.guir.GUIRecorder;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.config.sub.GUIElements;
import net.dranono.guir.config.sub.GUIRecorderRecordingConfig;
import net.dranono.guir.config.sub.GUIRecorderRenderingElementsConfig;
import net.dranono.guir.manager.FFMpegManager;
import net.dranono.guir.utils.ModMenuUtils;
import net.dranono.guir.yacl.base.SimpleCategory;
import net.dranono.guir.yacl.base.SimpleGroup;
import net.dranono.guir.yacl.base.SimpleOption;
import net.dranono.guir.yacl.extension.SimpleOptionExtension;
import net.dranono.guir.yacl.screen.SimpleYACLScreen;
import net.dranono.guir.yacl.utils.SimpleContent;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class YACLConfigurationScreen {

	/**
	 * Shared by the two toggles in the main group so both show the same enabled/disabled wording.
	 */
	private static final Function<Boolean, class_2561> ENABLED_OR_DISABLED_FORMATTER = ModMenuUtils.getEnabledOrDisabledFormatter();
	/**
	 * Appends the boolean to a fixed key, so true gives modmenu.formatter.show_or_hide.true and
	 * false gives modmenu.formatter.show_or_hide.false.
	 */
	private static final Function<Boolean, class_2561> SHOW_OR_HIDE_FORMATTER = state -> GUIRecorder.text("modmenu.formatter.show_or_hide." + state);

	/**
	 * Throws so the class stays a static holder; only createScreen is meant to be called.
	 */
	private YACLConfigurationScreen() {
		throw new IllegalStateException("Screen class");
	}

	/**
	 * defConfig is a new instance used only to read default values, while config is the shared
	 * instance whose getters and setters every option is bound to.
	 */
	public static class_437 createScreen(class_437 parent) {
		GUIRecorderConfig defConfig = GUIRecorderConfig.getNewInstance();
		GUIRecorderConfig config = GUIRecorderConfig.getInstance();
		// The screen's save callback is the live config's own saveAsync, so saving is left to the
		// config.
		return SimpleYACLScreen.startBuilder(parent, config::saveAsync)
				.categories(
						getGeneralCategory(defConfig, config)
				).build();
	}

	private static ConfigCategory getGeneralCategory(GUIRecorderConfig defConfig, GUIRecorderConfig config) {
		// Checked once while the screen is built, so the label does not update if FFmpeg appears
		// or disappears while the screen stays open; the key ends in true or false, and the result
		// also picks one of two class_124 formats.
		boolean ffMpegAvailable = FFMpegManager.isFFMpegAvailable();
		return SimpleCategory.startBuilder("general")
				.options(
						LabelOption.create(GUIRecorder.text("modmenu.label.ffmpeg_detected." + ffMpegAvailable).method_27692(ffMpegAvailable ? class_124.field_1060 : class_124.field_1061))
				).groups(
						getMainGroup(defConfig, config)
				).groups(
						getRecordingGroup(defConfig.getRecordingConfig(), config.getRecordingConfig())
				).groups(
						getRecordingElementsGroup(defConfig.getElementsConfig(), config.getElementsConfig())
				).build();
	}

	/**
	 * Holds two boolean toggles, both using the enabled/disabled formatter.
	 */
	private static OptionGroup getMainGroup(GUIRecorderConfig defConfig, GUIRecorderConfig config) {
		return SimpleGroup.startBuilder("main")
				.options(
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("mod_enabled")
										.withBinding(
												defConfig.isModEnabled(),
												config::isModEnabled,
												config::setModEnabled,
												false
										),
								ENABLED_OR_DISABLED_FORMATTER
						).withDescription(SimpleContent.NONE).build(),
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("debug_mode_enabled")
										.withBinding(
												defConfig.isDebugModeEnabled(),
												config::isDebugModeEnabled,
												config::setDebugModeEnabled,
												false
										),
								ENABLED_OR_DISABLED_FORMATTER
						).withDescription(SimpleContent.NONE).build()
				).build();
	}

	/**
	 * The three string options resolve to the String overload, which installs a plain text field.
	 * fps resolves to the int overload as a slider from 1 to a value read from
	 * class_310.method_1551() at build time, in steps of 1; if that value were 60, fps could range
	 * from 1 to 60. The last option is a boolean toggle.
	 */
	private static OptionGroup getRecordingGroup(GUIRecorderRecordingConfig defConfig, GUIRecorderRecordingConfig config) {
		return SimpleGroup.startBuilder("recording")
				.options(
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("frame_name_pattern")
										.withBinding(
												defConfig.getFrameNamePattern(),
												config::getFrameNamePattern,
												config::setFrameNamePattern,
												false
										)
						).withDescription(SimpleContent.NONE).build(),
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("result_file_extension")
										.withBinding(
												defConfig.getResultFileExtension(),
												config::getResultFileExtension,
												config::setResultFileExtension,
												false
										)
						).withDescription(SimpleContent.NONE).build(),
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("ffmpeg_args")
										.withBinding(
												defConfig.getFfmpegArgs(),
												config::getFfmpegArgs,
												config::setFfmpegArgs,
												false
										)
						).withDescription(SimpleContent.NONE).build(),
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("fps")
										.withBinding(
												defConfig.getFps(),
												config::getFps,
												config::setFps,
												false
										),
								1,
								class_310.method_1551().field_1690.method_42524().method_41753(),
								1
						).withDescription(SimpleContent.NONE).build(),
						SimpleOptionExtension.withController(
								SimpleOption.startBuilder("create_backup_for_last_frames")
										.withBinding(
												defConfig.isCreateBackupForLastFrames(),
												config::isCreateBackupForLastFrames,
												config::setCreateBackupForLastFrames,
												false
										),
								ENABLED_OR_DISABLED_FORMATTER
						).withDescription(SimpleContent.NONE).build()
				).build();
	}

	/**
	 * Adds one show/hide toggle per GUIElements constant to the same group builder and builds the
	 * group once after the loop.
	 */
	private static OptionGroup getRecordingElementsGroup(GUIRecorderRenderingElementsConfig defConfig, GUIRecorderRenderingElementsConfig config) {
		SimpleGroup group = SimpleGroup.startBuilder("recording_elements");
		for (GUIElements element : GUIElements.values()) {
			// INVENTORY_MENU gets no option here, so its stored value is neither shown nor
			// changeable on this screen.
			if (element == GUIElements.INVENTORY_MENU) {
				continue;
			}
			// The id is the constant name lowercased with Locale.ROOT, so INVENTORY_MENU would
			// give inventory_menu on any default locale. The getter and setter lambdas capture the
			// loop's element, so each toggle reads and writes only its own entry. Unlike the other
			// groups, these options get no withDescription call, and their binding passes true
			// instead of false as the last argument.
			group.options(
					SimpleOptionExtension.withController(
							SimpleOption.startBuilder(element.name().toLowerCase(Locale.ROOT))
									.withBinding(
											defConfig.getForElement(element),
											() -> config.getForElement(element),
											value -> config.setForElement(element, value),
											true
									),
					SHOW_OR_HIDE_FORMATTER
					).build()
			);
		}
		return group.build();
	}

}
