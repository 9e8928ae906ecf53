// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
public class LazyOptional<T> {
	private final T value;

	private LazyOptional(T value) {
		this.value = value;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		// Calls the supplier at once; Forge defers the call until the value is first needed.
		return new LazyOptional<>(supplier.get());
	}

	public static <T> LazyOptional<T> empty() {
		return new LazyOptional<>(null);
	}

	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	public boolean isPresent() {
		return value != null;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		if (value != null)
			consumer.accept(value);
	}

	public T orElse(T other) {
		return value != null ? value : other;
	}
}
