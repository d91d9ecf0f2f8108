// Stand-in for Minecraft's Oxidizable (class_5955): copper blocks that weather through four levels.
package net.minecraft;

import java.util.Optional;

public interface class_5955 {
    /** The state one weathering level back; the stand-in knows no copper block chain, so none. */
    static Optional<class_2680> method_34735(class_2680 state) { return Optional.empty(); }

    enum class_5811 {
        field_28704, field_28705, field_28706, field_28707
    }
}
