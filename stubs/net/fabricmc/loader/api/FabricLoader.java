// Stand-in for Fabric Loader's FabricLoader: the game directory that the host sets, and config/ under it.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	private Path gameDir = Path.of("").toAbsolutePath();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		return this.gameDir;
	}

	public Path getConfigDir() {
		// Unlike Fabric, this does not create the directory.
		return this.gameDir.resolve("config");
	}

	/**
	 * The launcher's --gameDir.
	 */
	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir.toAbsolutePath();
	}
}
