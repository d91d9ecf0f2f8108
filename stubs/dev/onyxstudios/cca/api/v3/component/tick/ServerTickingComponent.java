// Stand-in for Cardinal Components' ServerTickingComponent: ticked at the end of every server tick.
package dev.onyxstudios.cca.api.v3.component.tick;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface ServerTickingComponent extends Component {
    void serverTick();
}
