// Stand-in for REI's REIClientPlugin: the client plugin entrypoint that registers categories and displays.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

public interface REIClientPlugin {
    void registerCategories(CategoryRegistry registry);

    void registerDisplays(DisplayRegistry registry);
}
