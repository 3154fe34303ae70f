import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

public class Task1Test {

	@Test
	public void answersWholeWindowAndLastW1Queries() throws IOException {
		// Events 1-800 start with 10; from event 801 on they alternate 200, 10.
		try (FileWriter events = new FileWriter("file1.tsv"); FileWriter queries = new FileWriter("task1_queries.txt")) {
			for(int line=1; line<=600; line++) {
				events.write(line <= 400 ? "10.0.0.1\t10.0.0.2\n" : "200.1.2.3\t10.0.0.3\n");
			}
			// After 1102 events the window holds events 103-1102: 698 + 151 of them start with 10, the rest with 200.
			// The last 101 events, 1060-1160, fill the newest 34 subwindows whole; 50 of them start with 200.
			// After the last line the window holds 333 whole subwindows, events 202-1200: 599 + 200 start with 10.
			queries.write("551\t10.9.9.9\t0\n551\t200.0.0.0\t0\n580\t200.0.0.0\t101\n600\t10.0.0.0\t0\n");
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Task1.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("849\n151\n50\n799\n", printed.toString().replace("\r", ""));
	}

	@Test
	public void firstByteOfAnAddress() {
		assertEquals(10, Task1.getFirstByte(Task1.ipToInt("10.0.0.1")));
		assertEquals(200, Task1.getFirstByte(Task1.ipToInt("200.1.2.3")));
	}
}
