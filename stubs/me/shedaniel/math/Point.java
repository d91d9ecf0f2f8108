// Stand-in for REI's (shedaniel math) Point: a plain pair of integer coordinates.
package me.shedaniel.math;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
