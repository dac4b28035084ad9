// Stand-in for Fabric Loader's ModInitializer: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {

	void onInitialize();
}
