// SKELETON
package com.terraformersmc.modmenu.api;

public class ConfigScreenFactory<T> {
}
