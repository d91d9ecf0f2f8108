// Stand-in for Cardinal Components' ComponentV3: the same contract as Component.
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentV3 extends Component {
}
