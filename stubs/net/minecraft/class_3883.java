// Stand-in for Minecraft's FeatureRendererContext (class_3883): what a feature layer asks of its (living) renderer.
package net.minecraft;

public interface class_3883<T extends class_1309, M extends class_583<T>> {
    M method_4038();

    class_2960 method_3931(T entity);
}
