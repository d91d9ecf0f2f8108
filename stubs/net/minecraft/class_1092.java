// Stand-in for Minecraft's BakedModelManager (class_1092): holds no baked models here.
package net.minecraft;

public class class_1092 {
}
