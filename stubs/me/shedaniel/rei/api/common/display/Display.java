// SKELETON
package me.shedaniel.rei.api.common.display;

public interface Display {
}
