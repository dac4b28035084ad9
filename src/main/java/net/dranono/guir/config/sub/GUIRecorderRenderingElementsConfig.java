/*
 * Stores one visibility flag per GUI element and maps each flag to a GUIElements constant by
 * reflection over its own fields. A field name drops its "show" prefix and is turned into upper
 * snake case, so showCursorStack matches CURSOR_STACK. bump copies all flags to the constants.
 * getForElement and setForElement read or write the single flag that matches one constant, and
 * setForElement also updates that constant. The codec reads through private getters, and the
 * public setters change a flag without touching GUIElements.
 */
package net.dranono.guir.config.sub;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.reflect.Field;

import net.dranono.guir.client.GUIRecorderClient;
import net.dranono.guir.config.GUIRecorderConfig;
import net.dranono.guir.utils.CodecUtils;

public class GUIRecorderRenderingElementsConfig {

	public static final Codec<GUIRecorderRenderingElementsConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			CodecUtils.option("show_in_game_hud", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowInGameHud),
			CodecUtils.option("show_background", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowBackground),
			CodecUtils.option("show_cursor", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowCursor),
			CodecUtils.option("show_recording_icon", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowRecordingIcon),
			CodecUtils.option("show_slot_highlighting", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowSlotHighlighting),
			CodecUtils.option("show_cursor_stack", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowCursorStack),
			CodecUtils.option("show_tooltip", true, Codec.BOOL, GUIRecorderRenderingElementsConfig::isShowTooltip)
	).apply(instance, (showInGameHud, showBackground, showCursor, showRecordingIcon, showSlotHighlighting,
	                   showCursorStack, showTooltip) -> new GUIRecorderRenderingElementsConfig(showInGameHud, showBackground,
			showCursor, showRecordingIcon, showSlotHighlighting, showCursorStack, showTooltip)));

	private boolean showInGameHud;
	private boolean showBackground;
	private boolean showCursor;
	private boolean showRecordingIcon;
	private boolean showSlotHighlighting;
	private boolean showCursorStack;
	private boolean showTooltip;

	private GUIRecorderRenderingElementsConfig() {
		throw new IllegalArgumentException();
	}

	public static GUIRecorderRenderingElementsConfig getNewInstance() {
		return CodecUtils.parseNewInstanceHacky(CODEC);
	}

	// Pushes each "showX" field value to the matching GUIElements constant
	public void bump() {
		// getDeclaredFields also returns the static CODEC field, whose converted name C_O_D_E_C is
		// skipped. If a field has no matching constant, valueOf throws; the exception is caught
		// and logged, so the remaining fields still apply.
		for (Field field : this.getClass().getDeclaredFields()) {
			String name = toEnumName(field.getName().replace("show", ""));

			if (name.equalsIgnoreCase("c_o_d_e_c")) {
				continue;
			}

			try {
				GUIElements element = GUIElements.valueOf(name);
				boolean show = (Boolean) field.get(this);
				element.setEnabled(show);
			} catch (Exception e) {
				GUIRecorderConfig.LOGGER.error("Unknown enum GUI element \"{}\"!", name);
			}
		}
	}

	/**
	 * Puts an underscore before every capital except one in first position and upper-cases each
	 * character. "InGameHud" becomes "IN_GAME_HUD", and "CODEC" becomes "C_O_D_E_C". Empty input
	 * gives an empty string.
	 */
	public static String toEnumName(String input) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (Character.isUpperCase(c) && i > 0) {
				result.append('_');
			}
			result.append(Character.toUpperCase(c));
		}
		return result.toString();
	}

	public boolean getForElement(GUIElements element) {
		// Scans fields in reflection order and stops at the first one whose converted name matches
		// the constant's name, ignoring case.
		for (Field field : this.getClass().getDeclaredFields()) {
			String name = toEnumName(field.getName().replace("show", ""));

			if (name.equalsIgnoreCase(element.name().toLowerCase())) {
				try {
					field.setAccessible(true);
					return (Boolean) field.get(this);
				} catch (Exception e) {
					GUIRecorderClient.LOGGER.error("Failed to get value for enum with name \"{}\"!", element.name().toLowerCase(), e);
				}
				break;
			}
		}
		// Returned when no field matches or reading the matched field fails.
		return false;
	}

	public void setForElement(GUIElements element, boolean value) {
		// Writes only the first matching field and mirrors the value into the constant. With no
		// match, nothing changes and nothing is logged.
		for (Field field : this.getClass().getDeclaredFields()) {
			String name = toEnumName(field.getName().replace("show", ""));

			if (name.equalsIgnoreCase(element.name().toLowerCase())) {
				try {
					field.setAccessible(true);
					field.set(this, value);
					element.setEnabled(value);
				} catch (Exception e) {
					GUIRecorderClient.LOGGER.error("Failed to set value for enum with name \"{}\"!", element.name().toLowerCase(), e);
				}
				break;
			}
		}
	}

	/**
	 * These private getters are referenced only by CODEC, to write the flags out; getForElement
	 * reads the fields by reflection instead.
	 */
	private boolean isShowInGameHud() {
		return showInGameHud;
	}

	private boolean isShowBackground() {
		return showBackground;
	}

	private boolean isShowCursor() {
		return showCursor;
	}

	private boolean isShowRecordingIcon() {
		return showRecordingIcon;
	}

	private boolean isShowSlotHighlighting() {
		return showSlotHighlighting;
	}

	private boolean isShowCursorStack() {
		return showCursorStack;
	}

	private boolean isShowTooltip() {
		return showTooltip;
	}

	/**
	 * Changes the stored flag only. The GUIElements constant keeps its old value until bump or
	 * setForElement runs.
	 */
	public void setShowInGameHud(boolean showInGameHud) {
		this.showInGameHud = showInGameHud;
	}

	public void setShowBackground(boolean showBackground) {
		this.showBackground = showBackground;
	}

	public void setShowCursor(boolean showCursor) {
		this.showCursor = showCursor;
	}

	public void setShowRecordingIcon(boolean showRecordingIcon) {
		this.showRecordingIcon = showRecordingIcon;
	}

	public void setShowSlotHighlighting(boolean showSlotHighlighting) {
		this.showSlotHighlighting = showSlotHighlighting;
	}

	public void setShowCursorStack(boolean showCursorStack) {
		this.showCursorStack = showCursorStack;
	}

	public void setShowTooltip(boolean showTooltip) {
		this.showTooltip = showTooltip;
	}


	public GUIRecorderRenderingElementsConfig(boolean showInGameHud, boolean showBackground, boolean showCursor, boolean showRecordingIcon, boolean showSlotHighlighting, boolean showCursorStack, boolean showTooltip) {
		this.showInGameHud = showInGameHud;
		this.showBackground = showBackground;
		this.showCursor = showCursor;
		this.showRecordingIcon = showRecordingIcon;
		this.showSlotHighlighting = showSlotHighlighting;
		this.showCursorStack = showCursorStack;
		this.showTooltip = showTooltip;
	}
}
