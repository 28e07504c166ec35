[{"id":"2643743","name":"London","region":"England"},{"id":"5128581","name":"New York","region":"New York"}]
