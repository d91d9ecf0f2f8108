// SKELETON
package me.shedaniel.clothconfig2.api;

public class ConfigEntryBuilder {
}
