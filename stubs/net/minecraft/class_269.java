// Stand-in for Minecraft's Scoreboard (class_269): the game's scoreboard (teams and objectives are not kept).
package net.minecraft;

public class class_269 {
}
