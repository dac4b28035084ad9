package net.dranono.guir.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.dranono.guir.yacl.YACLConfigurationScreen;

/**
 * The modmenu entrypoint: Mod Menu opens the config screen through it.
 */
public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The method reference is the factory; it receives the parent screen that Mod Menu passes
		// to create.
		return YACLConfigurationScreen::createScreen;
	}

}
