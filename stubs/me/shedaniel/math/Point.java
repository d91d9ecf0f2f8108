// SKELETON
package me.shedaniel.math;

public class Point {
}
