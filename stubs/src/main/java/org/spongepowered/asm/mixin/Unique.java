// Stand-in for Mixin's Unique annotation.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
