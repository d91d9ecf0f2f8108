// Stand-in for Minecraft's Merchant (class_1915): something that trades offers with a customer.
package net.minecraft;

public interface class_1915 {
    void method_8259(class_1657 customer);

    class_1657 method_8257();

    class_1916 method_8264();

    void method_8261(class_1916 offers);

    void method_8262(class_1914 offer);

    void method_8258(class_1799 stack);

    int method_19269();

    void method_19271(int experience);

    boolean method_19270();

    class_3414 method_18010();

    boolean method_38069();

    default boolean method_20708() { return false; }

    /**
     * Abstract here; vanilla supplies a default body.
     */
    void method_17449(class_1657 player, class_2561 name, int levelProgress);
}
