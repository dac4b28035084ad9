// Stand-in for Fabric API's Event: callbacks registered in order and called through the invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {

	private final List<T> callbacks = new ArrayList<>();
	private final T invoker;

	/**
	 * The factory makes the invoker from the live list of callbacks.
	 */
	public Event(Function<List<T>, T> invokerFactory) {
		this.invoker = invokerFactory.apply(this.callbacks);
	}

	public void register(T callback) {
		// Null is accepted here; Fabric throws.
		this.callbacks.add(callback);
	}

	public T invoker() {
		return this.invoker;
	}
}
