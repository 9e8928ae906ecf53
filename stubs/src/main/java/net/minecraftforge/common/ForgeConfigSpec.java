// Stand-in for Forge's ForgeConfigSpec: values read from a TOML config once it is registered.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public void setConfig(CommentedConfig config) {
		values.forEach(value -> value.load(config));
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue);
			values.add(value);
			return value;
		}

		/**
		 * The element validator is ignored here; Forge checks each entry and restores the default
		 * list when one fails.
		 */
		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return this.<List<? extends T>>define(path, defaultValue);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private T value;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		void load(CommentedConfig config) {
			value = config.getOrElse(path, defaultValue);
		}

		public T get() {
			if (value == null)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
