// SKELETON
package me.shedaniel.rei.api.client.plugins;

public interface REIClientPlugin {
}
