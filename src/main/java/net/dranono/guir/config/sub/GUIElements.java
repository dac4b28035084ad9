package net.dranono.guir.config.sub;

import lombok.Getter;
import lombok.Setter;

/**
 * The GUI elements a recording can show or hide. The config pushes its flags here (see
 * GUIRecorderRenderingElementsConfig.bump), and the mixins read them; each is enabled until set.
 */
public enum GUIElements {
	IN_GAME_HUD,
	BACKGROUND,
	CURSOR,
	RECORDING_ICON,
	SLOT_HIGHLIGHTING,
	CURSOR_STACK,
	TOOLTIP,
	INVENTORY_MENU;

	/**
	 * The flag lives on the shared enum constant, so it is one global switch per element.
	 */
	@Getter
	@Setter
	private boolean enabled = true;
}
