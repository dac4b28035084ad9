// Stand-in for Minecraft's Util: the current time as file names use it, and the I/O worker.
package net.minecraft;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class class_156 {

	private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss");
	private static final Executor IO_WORKER = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task, "IO-Worker");
		thread.setDaemon(true);
		return thread;
	});

	/**
	 * getFormattedCurrentTime
	 */
	public static String method_44893() {
		return LocalDateTime.now().format(TIME_FORMAT);
	}

	/**
	 * getIoWorkerExecutor
	 */
	public static Executor method_27958() {
		return IO_WORKER;
	}
}
