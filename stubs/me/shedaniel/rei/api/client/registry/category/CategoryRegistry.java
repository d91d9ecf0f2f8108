// SKELETON
package me.shedaniel.rei.api.client.registry.category;

public class CategoryRegistry {
}
