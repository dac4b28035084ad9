// Stand-in for Mod Menu's ModMenuApi: the modmenu entrypoint that hands Mod Menu a config screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

	/**
	 * Abstract here; Mod Menu's has a default that gives no screen.
	 */
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
