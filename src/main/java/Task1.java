import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class Task1 {

	public static void main(String[] args) {
		JumpingWindow window = new JumpingWindow(1000, 0.01);
		
		try (BufferedReader events = new BufferedReader(new FileReader("file1.tsv"));
				BufferedReader queries = new BufferedReader(new FileReader("task1_queries.txt"))){
			
			String cur;
			String query;
			String[] items;
			
			int queryArrival = 0;
			int queriedIP = 0;
			int queryWindowSize = 0;
			
			int i=0;
			while((cur=events.readLine()) != null || i == queryArrival) {
				
				// Each query due at line i is answered before that line is inserted, or after the last
				// line; window size 0 asks for the whole window.
				while(i == queryArrival) {
					if(queryArrival > 0) {
						// Ask the window about the value of queriedIP
						if(queryWindowSize == 0)
							System.out.println(window.getFreqEstimation(queriedIP));
						else
							System.out.println(window.getFreqEstimation(queriedIP, queryWindowSize));
					}
					queryArrival = -1;
					query = queries.readLine();
					if(query != null && !query.isEmpty()) {
						items = query.split("\\t");
						queryArrival = Integer.parseInt(items[0]);
						queriedIP = Task1.ipToInt(items[1]);
						queryWindowSize = Integer.parseInt(items[2]);
					}
				}
				if(cur == null)
					break;
				
				// Insert the event in data structure
				i++;
				items = cur.split("\\t");
				// Insert the two ips
				window.insertEvent(Task1.ipToInt(items[0]));
				window.insertEvent(Task1.ipToInt(items[1]));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int ipToInt(String ip) {
		String[] array = ip.split("\\.");
		long positive = 0;
		for(int i=0; i<4; i++) {
			positive += Math.pow(256,i)*Integer.parseInt(array[3-i]);
		}
		return (int) (positive + Integer.MIN_VALUE);
	}
	
	public static int getFirstByte(int ip) {
		// Undoes the shift and divides by 2^24: any 10.x.x.x gives 10.
		long val = (ip - (long)Integer.MIN_VALUE)/(long)Math.pow(256, 3);
		return (int)val;
	}
}
