// SKELETON
package com.mojang.brigadier.suggestion;

public class SuggestionProvider<T> {
}
