// SKELETON
package software.bernie.geckolib.network;

public class SerializableDataTicket<T> {
}
