// Stand-in for Mixin's Shadow annotation.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
