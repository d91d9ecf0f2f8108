// SKELETON
package bond.thematic.api.flight;

public class FlightPoseTracker {
}
