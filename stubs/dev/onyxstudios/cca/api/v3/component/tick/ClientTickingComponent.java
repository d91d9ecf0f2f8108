// Stand-in for Cardinal Components' ClientTickingComponent: ticked at the end of every client tick.
package dev.onyxstudios.cca.api.v3.component.tick;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface ClientTickingComponent extends Component {
    void clientTick();
}
