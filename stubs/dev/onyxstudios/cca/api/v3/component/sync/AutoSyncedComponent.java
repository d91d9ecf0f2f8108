// Stand-in for Cardinal Components' AutoSyncedComponent: a component that ComponentKey.sync copies to the client's view.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

/**
 * Lacks the library's sync packet methods; this stub syncs through NBT.
 */
public interface AutoSyncedComponent extends Component {
}
