package b5;

/** datatransport's BatchedLogRequest under its renamed name (written by the JSON encoder). */
public class j_2 {
}
