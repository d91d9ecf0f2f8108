// SKELETON
package net.fabricmc.fabric.api.gamerule.v1.rule;

public class DoubleRule {
}
