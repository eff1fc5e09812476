package your.com91;

public class Tool {

	// ===== region A: packet reading, streams, strings, files, timers, events, screen/misc =====

	// ===== end of region A =====

	// ===== region B: drawing and text =====

	// ===== end of region B =====
}
