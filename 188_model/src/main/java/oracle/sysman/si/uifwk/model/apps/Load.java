/*
 * Carries CPU and memory figures for a target. The builder sets both to -1 by default, so a value
 * that is never set stays -1 after build. The static build maps each key of the builder map to its
 * built Load in a new HashMap.
 */
package oracle.sysman.si.uifwk.model.apps;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Load {

	public static class Builder {

		public Builder cpu (double cpu) {
			this.cpu = cpu;
			return this;
		}

		public Builder memory (double memory) {
			this.memory = memory;
			return this;
		}

		public Load build () {
			return new Load(memory, cpu);
		}

		public static Map<String, Load> build (Map<String, Builder> builders) {
			Objects.requireNonNull(builders);
			Map<String, Load> loads = new HashMap<>();
			for (String uuid : builders.keySet()) {
				loads.put(uuid, builders.get(uuid).build());
			}
			return loads;
		}

		private double memory = -1;
		private double cpu = -1;
	}

	public final double memory;
	public final double cpu;

	protected Load (double memory, double cpu) {
		this.memory = memory;
		this.cpu = cpu;
	}
}
